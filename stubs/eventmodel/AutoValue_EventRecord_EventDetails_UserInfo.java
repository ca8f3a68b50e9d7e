// Written by hand in place of the class the AutoValue processor generates from EventRecord.EventDetails.UserInfo.
package eventmodel;

final class AutoValue_EventRecord_EventDetails_UserInfo extends EventRecord.EventDetails.UserInfo {

    final String userId;

    AutoValue_EventRecord_EventDetails_UserInfo(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }
}

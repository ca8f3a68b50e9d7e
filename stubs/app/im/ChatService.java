// Stand-in for the chat service behind app.im.ImClient (its vendor cannot be had): the reader's
// side of the chat, answering each message the user sends.
package app.im;

public final class ChatService {

    public static String answer(String message) {
        return "I have your question: \"" + message + "\". Let me look into your three cards for it.";
    }
}

/*
 * Turns a picked media URI into a file-system path, and starts an image picker whose result
 * carries such a URI. pickImage sends request code 1225 through safeStartActivityForResult.
 * getFilePath then reads the returned intent: it queries the data column of media, downloads or
 * generic content providers through getDataColumn, and returns a file URI's path as it is.
 */
package app.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.safedk.android.utils.Logger;

public final class MediaPathUtils {

	/**
	 * Reads the data column of the first matching row only, and returns null when the query gives
	 * no cursor, no rows or no data column.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection) {
		Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null, null);
		String str = null;
		if(cursor == null) {
			return str;
		}
		int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
		if(index >= 0 && cursor.moveToNext())
			str = cursor.getString(index);
		cursor.close();
		return str;
	}

	public static String getFilePath(Context context, Intent intent) {
		Uri uri = intent.getData();

		// Document URIs are matched by provider authority; a document URI from any other authority
		// falls through to null.
		if(DocumentsContract.isDocumentUri(context, uri)) {
			String textDocId = DocumentsContract.getDocumentId(uri);
			if("com.android.providers.media.documents".equals(uri.getAuthority())) {
				// The document id must contain a colon; for an id like image:42 the part after it,
				// 42, goes into the _id selection built by a_2.a.
				String id = textDocId.split(":")[1];
				String selection = androidx.appcompat.view.a_2.a("_id=", id);
				return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
			}
			if("com.android.providers.downloads.documents".equals(uri.getAuthority()))
				return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(textDocId)), null);
		} else {
			// Scheme checks ignore case; a file URI needs no query and gives its path directly.
			if("content".equalsIgnoreCase(uri.getScheme()))
				return getDataColumn(context, uri, null);
			if("file".equalsIgnoreCase(uri.getScheme()))
				return uri.getPath();
		}

		return null;
	}

	public static void pickImage(Activity activity) {
		Intent intent = new Intent();
		intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// The activity's result handler must match 1225 to recognise this pick.
		safeStartActivityForResult(activity, intent, 1225);
	}

	// Logs the call and skips a null intent
	public static void safeStartActivityForResult(Activity activity, Intent intent, int requestCode) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
		if(intent == null) {
			return;
		}
		activity.startActivityForResult(intent, requestCode);
	}
}

/*
 * Writes a bitmap as a JPEG file under the caller's file name into the first usable app folder,
 * replacing any file of that name, and can recycle the bitmap afterwards through
 * ViewScreenshot.recycleBitmap.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapSaver {

	public static void saveBitmap(
			Context context, Bitmap bitmap, String filename, boolean recycle
	) {
		File dstFolder = null;
		boolean isAvailable = Environment.MEDIA_MOUNTED.equals(
				Environment.getExternalStorageState()
		);
		// Folders are tried in order: external cache, then external files (both only when mounted),
		// then internal cache.
		if(isAvailable) {
			dstFolder = context.getExternalCacheDir();
			if(dstFolder == null) {
				dstFolder = context.getExternalFilesDir(null);
			}
		}
		if(dstFolder == null)
			dstFolder = context.getCacheDir();

		File dstFile = new File(dstFolder, filename);
		// An existing file of the same name is deleted before the new one is written.
		if(dstFile.exists()) {
			dstFile.delete();
		}
		try {
			FileOutputStream fos =
					new FileOutputStream(dstFile.getAbsolutePath());
			// Quality 100 is the highest JPEG setting; any write error is printed and swallowed,
			// so the caller gets no sign that saving failed.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
		} catch(Exception e) {
			e.printStackTrace();
		}

		// Recycling happens even when saving failed, so a caller passing true must not use the
		// bitmap afterwards.
		if(recycle)
			ViewScreenshot.recycleBitmap(bitmap);
	}
}

/*
 * Static file helpers for the config updater: reading text and JSON from files or streams, AES
 * encryption and decryption through AESHandler, MD5 hashing of files and comparison of dotted
 * version strings. The JSON readers return null on failure instead of throwing, and the stream
 * readers close the stream they are given.
 */
package config.update;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import io.tomato.api.AESHandler;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

import ioutil.IOUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileUtils {

    /**
     * Overwrites filePath with the AES-encrypted form of value; an IOException is swallowed and
     * may leave the file empty or partly written.
     */
    public static void writeEncryptedFile(String value, String filePath) {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            // encrypt returns text, and the bytes of that text are what gets stored.
            bufferedOutputStream.write(new AESHandler().encrypt(value.getBytes()).getBytes());
            bufferedOutputStream.flush();
        } catch (IOException e) {
            // ignore
        } finally {
            IOUtils.close(bufferedOutputStream);
        }
    }

    /**
     * Hashes the whole file through a read-only memory map and returns 32 lowercase hex digits, or
     * null on any error, such as a missing file.
     */
    public static String computeFileMd5(File file) {
        String result = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel()
                    .map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md5.digest());
            result = bi.toString(16);
            while (result.length() < 32) {
                result = "0" + result;
            }
        } catch (Exception ignored) {
        } finally {
            IOUtils.close(in);
        }
        return result;
    }

    public static boolean fileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return new File(filePath).exists();
    }

    /**
     * Compares dot-separated numeric versions part by part and returns true when newVersion is
     * greater; if all shared parts tie, the version with more parts wins, and isAssets makes
     * identical strings count as newer. Examples: "1.10" against "1.9" is true (10 > 9), "1.2"
     * against "1.2.0" is false, and "1.2" against "1.2" is false unless isAssets is set. Empty
     * input gives false; a non-numeric part throws NumberFormatException.
     */
    public static boolean isVersionNewer(String newVersion, String oldVersion, boolean isAssets) {
        if (TextUtils.isEmpty(newVersion) || TextUtils.isEmpty(oldVersion)) return false;
        if (isAssets && newVersion.equals(oldVersion)) return true;
        String[] arrays1 = newVersion.split("\\.");
        String[] arrays2 = oldVersion.split("\\.");
        for (int i = 0, length = Math.min(arrays1.length, arrays2.length); i < length; i++) {
            int value1 = Integer.parseInt(arrays1[i]);
            int value2 = Integer.parseInt(arrays2[i]);
            if (value1 > value2) {
                return true;
            } else if (value1 < value2) {
                return false;
            }
        }
        return arrays1.length > arrays2.length;
    }

    @Nullable
    public static JSONObject readEncryptedJson(InputStream inputStream) {
        StringBuilder urlBuffer = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        // 读入内容
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                urlBuffer.append(line);
            }
            String res = urlBuffer.toString();
            String jsonStr = new AESHandler().decrypt(res);
            return new JSONObject(jsonStr);
        } catch (IOException | JSONException e) {
            // ignore
        } finally {
            IOUtils.close(reader);
            IOUtils.close(inputStream);
        }
        return null;
    }

    @Nullable
    public static JSONObject readEncryptedJsonFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        StringBuilder urlBuffer;
        BufferedReader reader = null;
        try {
            fileInputStream = new FileInputStream(file);
            urlBuffer = new StringBuilder();
            InputStream inputStream = fileInputStream;
            reader = new BufferedReader(new InputStreamReader(inputStream));
            // 读入内容
            String line;
            while ((line = reader.readLine()) != null) {
                urlBuffer.append(line);
            }
            String res = urlBuffer.toString();
            String jsonStr = new AESHandler().decrypt(res);
            return new JSONObject(jsonStr);
        } catch (JSONException | IOException e) {
            // ignore
        } finally {
            IOUtils.close(reader);
            IOUtils.close(fileInputStream);
        }
        return null;
    }

    @Nullable
    public static JSONObject readJsonFile(String filePath) {
        try {
            String jsonString = FileUtils.readEncryptedText(filePath);
            if (!TextUtils.isEmpty(jsonString)) {
                return new JSONObject(jsonString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads a file as text with its line breaks removed; returns null for an empty path, a missing
     * file or a failed open.
     */
    public static String readEncryptedText(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        File file = new File(fileName);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file.getAbsoluteFile());
            return FileUtils.readStreamText(fileInputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(fileInputStream);
        }
        return null;
    }

    /**
     * Joins all lines without separators. On an IOException it returns the text read so far, and
     * it always closes the stream it was given.
     */
    public static String readStreamText(InputStream inputStream) {
        StringBuilder urlBuffer = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                urlBuffer.append(line);
            }
        } catch (IOException e) {
            // ignore
        } finally {
            IOUtils.close(reader);
            IOUtils.close(inputStream);
        }
        return urlBuffer.toString();
    }
}

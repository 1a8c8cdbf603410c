package cn.sylatec.sso.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns a Serializable into a Base64 string that preferences can hold, and back.
 */
public class SerializeUtil {

	public static String serialize(Serializable object) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			out.close();
			// NO_WRAP keeps the text on one line; deserialize decodes it with the same flag.
			return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
		} catch (Exception e) {
			AppUtil.logError("SerializeUtil", e.getMessage());
			// Null on failure, for example when the object holds a field that is not serializable.
			return null;
		}
	}

	/**
	 * Null when the text is missing or not a serialized object.
	 */
	public static Object deserialize(String text) {
		// Blank text returns before any Base64 decoding is tried.
		if (AppUtil.isBlank(text)) {
			return null;
		}
		try {
			// Bad Base64 throws IllegalArgumentException, which is caught below like the stream
			// errors.
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
			Object object = in.readObject();
			in.close();
			return object;
		} catch (Exception e) {
			AppUtil.logError("SerializeUtil", e.getMessage());
			return null;
		}
	}
}

/*
 * Parcelable envelope that carries what and action codes, a flags int and a Serializable payload.
 * writeToParcel writes what, action, flags, then the payload as Java-serialized bytes. The Parcel
 * constructor reads them back in the same order but keeps only the bytes, and getObject
 * deserializes them on first use.
 */
package im.yixin.b.qiye.common.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Remote implements Parcelable {

	/**
	 * Parcel rebuilds instances through the Parcel constructor, which leaves the payload as bytes
	 * until getObject() is called.
	 */
	public static final Creator<Remote> CREATOR = new Creator() {
		public final Remote createFromParcel(Parcel parcel) {
			return new Remote(parcel);
		}

		public final Remote[] newArray(int size) {
			return new Remote[size];
		}
	};

	public int what;
	public int action;
	public Serializable object;

	private byte[] objectBytes;

	/**
	 * Deserializes on first call and caches the result; if that fails it returns null, object
	 * stays null, and the next call tries again.
	 */
	public final Object getObject() {
		if (object == null && objectBytes != null) {
			object = deserialize(objectBytes);
		}
		return object;
	}

	public String toString() {
		return "A=" + this.action + " W=" + this.what + " F=" + this.flags;
	}

	/**
	 * Set only from a Parcel and written back unchanged, so it survives a round trip.
	 */
	private int flags;

	public Remote() {
	}

	public Remote(int what, int action) {
		this.what = what;
		this.action = action;
	}

	/**
	 * Must read in the same order writeToParcel writes: what, action, flags, then payload bytes.
	 */
	public Remote(Parcel parcel) {
		what = parcel.readInt();
		action = parcel.readInt();
		flags = parcel.readInt();
		objectBytes = parcel.createByteArray();
	}

	/**
	 * 将Serializable 序列化成 byte[]
	 */
	private static byte[] serialize(Serializable object) {
		// Returns null after printing the stack trace when the object cannot be serialized.
		ObjectOutputStream oos = null;
		ByteArrayOutputStream baos = null;
		try {
			// 序列化
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			byte[] bytes = baos.toByteArray();
			return bytes;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (oos != null) {
					oos.close();
				}
				if (baos != null) {
					baos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 将byte[] 反序列化成 Serializable
	 */
	private static synchronized <T> T deserialize(byte[] bytes) {
		// Returns null after printing the stack trace when the bytes cannot be read back; the
		// result cast is unchecked.
		if (bytes == null)
			return null;
		ObjectInputStream ois = null;
		ByteArrayInputStream bais = null;
		try {
			// 反序列化
			bais = new ByteArrayInputStream(bytes);
			ois = new ObjectInputStream(bais);
			return (T) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (ois != null) {
					ois.close();
				}
				if (bais != null) {
					bais.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is ignored and the field is written instead; the serialized bytes are
	 * also kept in objectBytes.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(what);
		out.writeInt(action);
		out.writeInt(this.flags);
		objectBytes = serialize(object);
		out.writeByteArray(objectBytes);
	}

}

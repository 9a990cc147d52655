package glider.utils;

/**
 * This class provides access to a byte array, much in the same way as Java
 * Vector, StringBuffer or StringBuilder classes.
 *
 */
public class ByteArray {

	/**
	 * Capacity; only the first length entries hold data, and append doubles it whenever it is
	 * full, e.g. 1000 grows to 2000.
	 */
	private byte[] bytes;
	private int length = 0;

	/**
	 * Creates an array of 1000 bytes
	 */
	public ByteArray() {
		this(1000);
	}

	/**
	 * Creates an array of the given length in bytes
	 */
	public ByteArray(int length) {
		bytes = new byte[length];
	}

	/**
	 * Creates an instance from the byte array
	 */
	public ByteArray(byte[] data) {
		if (data.length >= length) {
			// Twice the input size leaves room to append as many bytes again before the first
			// regrow.
			bytes = new byte[2 * data.length];
		}
		System.arraycopy(data, 0, bytes, 0, data.length);
		length = data.length;
	}

	/**
	 * Resets the array length to zero
	 */
	public synchronized void clear() {
		// Capacity is kept, so later appends reuse the existing storage.
		length = 0;
	}

	/**
	 * Appends a byte to the end of the array
	 */
	public synchronized void append(byte b) {
		if (length == bytes.length) {	// we need to expand the array
			byte[] newbytes = new byte[Math.max(1, bytes.length * 2)];
			System.arraycopy(bytes, 0, newbytes, 0, bytes.length);
			bytes = newbytes;
		}
		bytes[length++] = b;
	}

	/**
	 * Removes the last byte of the array, if any
	 */
	public synchronized void backspace() {
		if (length < 1) {
			return;
		}
		length--;
	}
	
	/**
	 * Deletes first byte of the array
	 *
	 * @return deleted byte
	 */
	public synchronized byte delete() {
		byte result = bytes[0];
		length--;
		byte[] newBytes = new byte[length];
		System.arraycopy(bytes, 1, newBytes, 0, length);	// copy remaining bytes
		bytes = newBytes;
		return result;
	}

	/**
	 * @return copy of the array
	 */
	public synchronized byte[] getBytes() {
		return getBytes(0, length - 1);
	}

	/**
	 * @param start starting index number
	 *
	 * @return portion of the array starting with start index number
	 */
	public synchronized byte[] getBytes(int start) {
		return getBytes(start, length - 1);
	}

	/**
	 * @param start starting index number, inclusive
	 * @param end stopping index number, inclusive
	 *
	 * @return portion of the array
	 */
	public synchronized byte[] getBytes(int start, int end) {
		// Both bounds are inclusive, so start 2 and end 4 copy three bytes into a new array.
		byte[] result = new byte[end - start + 1];
		System.arraycopy(bytes, start, result, 0, end - start + 1);
		return result;
	}

	/**
	 * @return length of the array
	 */
	public synchronized int length() {
		return length;
	}
}

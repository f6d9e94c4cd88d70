package commandline.dataToImage;

/**
 * Thrown by GrayImage.getAbsoluteDifference when the two images differ in width, height or band
 * count. It is checked, so callers must catch or declare it.
 */
@SuppressWarnings("serial")
public class ImageNotEquallySizedException extends Exception {

	/**
	 * Constructs an {@code ImageNotEquallySizedException} with {@code null}
	 * as its error detail message.
	 */
	public ImageNotEquallySizedException() {
		super();
	}

	/**
	 * Constructs an {@code ImageNotEquallySizedException} with the specified detail message.
	 *
	 * @param message
	 *        The detail message
	 */
	public ImageNotEquallySizedException(String message) {
		super(message);
	}

	/**
	 * Constructs a new exception with the specified detail message and
	 * cause.  <p>Note that the detail message associated with
	 * {@code cause} is <i>not</i> automatically incorporated into
	 * this exception's detail message.
	 *
	 * @param  message
	 *         The detail message (which is saved for later retrieval
	 *         by the {@link #getMessage()} method)
	 *
	 * @param  cause
	 *         The cause (which is saved for later retrieval by the
	 *         {@link #getCause()} method).  (A null value is permitted,
	 *         and indicates that the cause is nonexistent or unknown.)
	 *
	 */
	public ImageNotEquallySizedException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs a new exception with the specified cause and a
	 * detail message of {@code (cause==null ? null : cause.toString())}
	 * (which typically contains the class and detail message of {@code
	 * cause}). 
	 *
	 * @param  cause
	 *         The cause (which is saved for later retrieval by the
	 *         {@link #getCause()} method).  (A null value is permitted,
	 *         and indicates that the cause is nonexistent or unknown.)
	 */
	public ImageNotEquallySizedException(Throwable cause) {
		super(cause);
	}
}

/*
 * A RuntimeException that carries only a message, with no cause.
 */
package alrinor.goodstar.common;

/**
 * Unchecked error of the app's own code.
 */
public class AlrinorException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AlrinorException(String message) {
		super(message);
	}
}

/*
 * Declares an empty public class with no fields or methods.
 */
package alrinor.goodstar.parser.impl;

public class MessageXmlHandler {

}

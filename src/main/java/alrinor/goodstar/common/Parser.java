/*
 * Reads a document from text or a stream; implementations may throw on malformed input.
 */
package alrinor.goodstar.common;

import java.io.InputStream;

/**
 * 文档解析器
 */
public interface Parser {

	public boolean parser(String src) throws Exception;

	public boolean parser(InputStream is) throws Exception;
}

/*
 * Passes an upload body through a counting sink, so the task sees the running total of bytes sent
 * against the body's length.
 */
package net.duohuo.core.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps an upload body and reports the bytes written to the task's onProgress.
 */
public class ProgressRequestBody extends RequestBody {

	private final RequestBody body;

	private final Task task;

	public ProgressRequestBody(RequestBody body, Task task) {
		this.body = body;
		this.task = task;
	}

	@Override
	public MediaType contentType() {
		return body.contentType();
	}

	@Override
	public long contentLength() throws IOException {
		return body.contentLength();
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		final long total = contentLength();
		Sink counting = new ForwardingSink(sink) {
			long written = 0;

			@Override
			public void write(Buffer source, long byteCount) throws IOException {
				super.write(source, byteCount);
				written += byteCount;
				// Writes of 4000 and then 6000 bytes of a 10000-byte body report (4000, 10000) and
				// then (10000, 10000). total is -1 when the length is unknown.
				task.onProgress(written, total);
			}
		};
		BufferedSink buffered = Okio.buffer(counting);
		body.writeTo(buffered);
		// Pushes the bytes still held in the buffer through the counting sink so the last write is
		// reported. The buffer is not closed, which leaves OkHttp's sink open.
		buffered.flush();
	}
}

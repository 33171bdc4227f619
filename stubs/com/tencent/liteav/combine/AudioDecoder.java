// Stand-in for Tencent LiteAV's AudioDecoder (CombineReader's second source): reads its file's
// samples the same way as the VideoDecoder stand-in.
package com.tencent.liteav.combine;

public class AudioDecoder extends VideoDecoder {
}

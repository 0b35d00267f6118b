/*
 * Encodes raw PCM chunks to AAC-LC with a MediaCodec encoder at 44100 Hz stereo and 96000 bit/s.
 * Each encoded frame gets a 7-byte ADTS header and is passed to SDLActivity.onRecordMp4WriteAudio.
 * The constructor configures and starts the codec and caches its buffer arrays, so encode can be
 * called right after construction, and release ends the codec's use. Each encode call queues at
 * most one input chunk and then drains whatever output is ready without waiting, so output can lag
 * input by several calls.
 */
package com.hy.p.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.libsdl.app.SDLActivity;

public class AacEncoder {
    private MediaCodec codec;
    private String encoderName = "OMX.google.aac.encoder";


    public AacEncoder() {
        try {
            codec = MediaCodec.createEncoderByType("audio/mp4a-latm");
        } catch (IOException e) {
            e.printStackTrace();
        }
        MediaFormat format = null;

        final int RATES[] = {8000, 11025, 22050, 44100, 48000};
        // RATES[3] is 44100. This must agree with freqIdx in writeAdtsHeader and the divisor in
        // toPresentationTime.
        format =  MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, RATES[3], 2);
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        final int BPS[] = {64000, 96000, 128000};
        format.setInteger(MediaFormat.KEY_BIT_RATE, BPS[1]);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1024*1024);

        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        inputBuffers = codec.getInputBuffers();
        outputBuffers = codec.getOutputBuffers();
        bufferInfo = new MediaCodec.BufferInfo();
    }

    /**
     * Any exception is printed and swallowed; if stop or release throws, the stream lines after
     * them are not reached.
     */
    public void release(){
        try {
            codec.stop();
            codec.release();

            outputStream.flush();
            outputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //AAC输入缓冲区
    ByteBuffer[] inputBuffers = null;
    //AAC输出缓冲区
    ByteBuffer[] outputBuffers = null;
    //已送入编码器的帧数
    long frameCount = 0;

    MediaCodec.BufferInfo bufferInfo;

    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    /**
     * 将数据放入编码器
     * @param accBuffer
     */
    public byte[] encode(byte[] accBuffer) throws Exception {
        Log.e("offerEncoder", accBuffer.length + " is coming");

        // Waits up to 10000 microseconds for a free input buffer. If none frees up, this chunk is
        // dropped and frameCount does not advance, so timestamps stay contiguous across the chunks
        // that were queued.
        int encodeInputBufferIndex = codec.dequeueInputBuffer(10000);
        if (encodeInputBufferIndex >= 0) {
            ByteBuffer encodeInputBuffer = inputBuffers[encodeInputBufferIndex];
            encodeInputBuffer.clear();
            encodeInputBuffer.put(accBuffer);
            encodeInputBuffer.limit(accBuffer.length);

            // frameCount counts queued chunks, and toPresentationTime treats each chunk as one
            // frame of 1024 samples.
            long pts = toPresentationTime(frameCount);
            codec.queueInputBuffer(encodeInputBufferIndex, 0,
                    accBuffer.length, pts, 0);
            frameCount++;
        }

        byte[] encoded;

        // The timeout of 0 drains without blocking. A negative index, including a format change,
        // ends the loop; on a change of output buffers they are fetched again.
        int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
        while (outputBufferIndex >= 0 || outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                outputBuffers = codec.getOutputBuffers();
                outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
                continue;
            }
            int payloadSize = bufferInfo.size;
            // Example: a 364-byte payload gives a 371-byte packet whose first 7 bytes are the
            // header and whose rest is copied from the codec buffer starting at bufferInfo.offset.
            int outPacketSize = payloadSize + 7; // 7 is ADTS size
            ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
            outputBuffer.position(bufferInfo.offset);
            outputBuffer.limit(bufferInfo.offset + payloadSize);
            encoded = new byte[outPacketSize];
            writeAdtsHeader(encoded, outPacketSize);
            outputBuffer.get(encoded, 7, payloadSize);
            /*aac数据保持*/
            outputBuffer.position(bufferInfo.offset);

            outputStream.write(encoded);


            byte[] b = outputStream.toByteArray();
            // Codec config data is no audio frame: the ADTS header carries the config.
            if(b.length>0 && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0){
                SDLActivity.onRecordMp4WriteAudio(b,b.length);
            }
            Log.e("AudioEncoder", encoded.length + " bytes written");
            // Returning the buffer lets the codec reuse it. outputStream is reset afterwards, so
            // on the next pass b holds only that pass's packet.
            codec.releaseOutputBuffer(outputBufferIndex, false);

            outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);

            outputStream.flush();
            outputStream.reset();
        }

        // Encoded data leaves only through the SDLActivity call above; the return value is always
        // null.
        return null;
    }


    /**
     * Profile is stored minus one, freqIdx 4 corresponds to 44100 in the ADTS table, and chanCfg 2
     * is stereo. The 13-bit packet length is split across three bytes: its top 2 bits end byte 3,
     * the next 8 fill byte 4, and the low 3 start byte 5. Example with packetLen 371: byte 2 is
     * 0x40+0x10=0x50, byte 3 is 0x80, byte 4 is 46, and byte 5 is 96+31=127.
     */
    private void writeAdtsHeader(byte[] packet, int packetLen) {
        int profile = 2;
        int freqIdx = 4;
        int chanCfg = 2;
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        packet[2] = (byte) ((profile - 1) << 6);
        packet[2] += (freqIdx << 2);
        packet[2] += (chanCfg >> 2);
        packet[3] = (byte) ((chanCfg & 3) << 6);
        packet[3] += (packetLen >> 11);
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }

    /**
     * Converts to a 90000-per-second clock, multiplying before dividing so that truncation happens
     * once. Frame 1 gives 90000*1024/44100 = 2089 and frame 10 gives 20897; the long product stays
     * in range until about 1e11 frames.
     */
    private long toPresentationTime(long frameIndex) {
        return frameIndex * 90000L * 1024L
                / 44100L;
    }

}

/*
 * Stand-in for the native library "main" behind org.libsdl.app.SDLActivity (video processing,
 * person detection, GL pixel buffers, MP4 recording), which can't be had. It does plain work: frames
 * are copied through unchanged (the phone camera's aligned as NV21), the paths and values given
 * are kept. While a recording is open (onRecordMp4Start .. onRecordMp4Stop) each processed frame
 * (NV21) becomes a video sample and each ADTS packet given to onRecordMp4WriteAudio an audio
 * sample of an MP4 file: the video at a quarter
 * of the frame's size, coded as H.264 (baseline; a changed frame is an IDR picture of I_PCM
 * macroblocks, an unchanged one a P picture of skipped macroblocks), 25 frames a second.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "mp4.h"

static char *person_paths[8];
static jint pixel_buffer[9];
static long frames_processed;
static long audio_bytes;
/* The recording is written from the decode thread and ended from others. */
static pthread_mutex_t recording = PTHREAD_MUTEX_INITIALIZER;

static void copy_frame(JNIEnv *env, jbyteArray in, jbyte *dst, jsize capacity) {
    jsize n = (*env)->GetArrayLength(env, in);
    (*env)->GetByteArrayRegion(env, in, 0, n < capacity ? n : capacity, dst);
}

/* MediaCodecInfo.CodecCapabilities' formats of the phone camera's frames: I420 (Y, then a U and a
 * V plane) and NV12 (Y, then U and V interleaved). */
#define COLOR_FormatYUV420Planar 19
#define COLOR_FormatYUV420SemiPlanar 21

/* Aligns the frame into out as NV21 (Y, then V and U interleaved), the form the renderer reads;
 * a frame in another format is copied through. */
JNIEXPORT void JNICALL Java_org_libsdl_app_SDLActivity_nativeDataAlignment(JNIEnv *env, jclass cls,
        jobject out, jint size, jbyteArray frame, jint width, jint height, jint format) {
    jbyte *dst = (*env)->GetDirectBufferAddress(env, out);
    jlong capacity = (*env)->GetDirectBufferCapacity(env, out);
    jsize n = (jsize) (size < capacity ? size : capacity), luma = width * height;
    if (dst == NULL) return;
    copy_frame(env, frame, dst, n);
    if ((format == COLOR_FormatYUV420Planar || format == COLOR_FormatYUV420SemiPlanar) && n >= luma * 3 / 2) {
        jbyte *chroma = malloc(luma / 2);
        memcpy(chroma, dst + luma, luma / 2);
        for (jsize i = 0; i < luma / 4; i++) {
            int planar = format == COLOR_FormatYUV420Planar;
            dst[luma + 2 * i] = planar ? chroma[luma / 4 + i] : chroma[2 * i + 1];
            dst[luma + 2 * i + 1] = planar ? chroma[i] : chroma[2 * i];
        }
        free(chroma);
    }
}

JNIEXPORT void JNICALL Java_org_libsdl_app_SDLActivity_nativeSetGLbindPixelBuffer(JNIEnv *env, jclass cls,
        jint id, jint x, jint y, jint format, jint type, jint width, jint height, jint rowStride, jint pixelStride) {
    jint values[9] = {id, x, y, format, type, width, height, rowStride, pixelStride};
    memcpy(pixel_buffer, values, sizeof values);
}

JNIEXPORT void JNICALL Java_org_libsdl_app_SDLActivity_nativeVidProcessParamReset(JNIEnv *env, jclass cls) {
    frames_processed = 0;
}

JNIEXPORT void JNICALL Java_org_libsdl_app_SDLActivity_nativeSetVidProcess(JNIEnv *env, jclass cls,
        jint mode, jint algorithm, jbyteArray in, jint inWidth, jint inHeight, jbyteArray out,
        jint outWidth, jint outHeight, jint index) {
    jsize n = (*env)->GetArrayLength(env, out);
    jbyte *dst = (*env)->GetByteArrayElements(env, out, NULL);
    copy_frame(env, in, dst, n);
    pthread_mutex_lock(&recording);
    if (mp4_is_open() && n >= outWidth * outHeight * 3 / 2) mp4_write_frame((const unsigned char *) dst, outWidth, outHeight);
    pthread_mutex_unlock(&recording);
    (*env)->ReleaseByteArrayElements(env, out, dst, 0);
    frames_processed++;
}

JNIEXPORT void JNICALL Java_org_libsdl_app_SDLActivity_setPersonDetectPath(JNIEnv *env, jclass cls,
        jobject context, jobjectArray paths) {
    jsize n = (*env)->GetArrayLength(env, paths);
    for (jsize i = 0; i < 8; i++) {
        free(person_paths[i]);
        person_paths[i] = NULL;
        jstring path = i < n ? (*env)->GetObjectArrayElement(env, paths, i) : NULL;
        if (path == NULL) continue;
        const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
        person_paths[i] = strdup(chars);
        (*env)->ReleaseStringUTFChars(env, path, chars);
    }
}

JNIEXPORT void JNICALL Java_org_libsdl_app_SDLActivity_onRecordMp4WriteAudio(JNIEnv *env, jclass cls,
        jbyteArray data, jint length) {
    audio_bytes += length;
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    pthread_mutex_lock(&recording);
    if (mp4_is_open()) mp4_write_adts((const unsigned char *) bytes, length);
    pthread_mutex_unlock(&recording);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
}

JNIEXPORT jboolean JNICALL Java_org_libsdl_app_SDLActivity_onRecordMp4Start(JNIEnv *env, jclass cls, jstring path) {
    const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&recording);
    int ok = mp4_open(chars);
    pthread_mutex_unlock(&recording);
    (*env)->ReleaseStringUTFChars(env, path, chars);
    return ok ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_org_libsdl_app_SDLActivity_onRecordMp4Stop(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&recording);
    int frames = mp4_close();
    pthread_mutex_unlock(&recording);
    return frames;
}

/*
 * Stand-in for the MRZ recognition engine's native library (libmrzocr_jni), which can't be had:
 * it makes and destroys instances and reports its version, but refuses every licence key and
 * finds no MRZ in any image. It holds no recognition code.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

JNIEXPORT jlong JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_createNativeInstance(JNIEnv *env, jobject self, jstring trial_file)
{
    return (jlong) (intptr_t) calloc(1, 16);
}

JNIEXPORT void JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_destroyNativeInstance(JNIEnv *env, jobject self, jlong instance)
{
    free((void *) (intptr_t) instance);
}

JNIEXPORT jobject JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_nativeProcessImage(JNIEnv *env, jobject self, jlong instance,
        jbyteArray image, jint width, jint height, jint stride, jobject format, jfloat x1, jfloat y1, jfloat x2, jfloat y2)
{
    return NULL;
}

JNIEXPORT void JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_nativeSetupKey(JNIEnv *env, jobject self, jlong instance, jbyteArray key)
{
    jclass refused = (*env)->FindClass(env, "net/wellenix/components/mrzocr/DocumentReaderException");
    (*env)->ThrowNew(env, refused, "License key refused: the MRZ engine's stand-in accepts no key.");
}

JNIEXPORT jint JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_nativeGetMajorVersion(JNIEnv *env, jclass cls)
{
    return 1;
}

JNIEXPORT jint JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_nativeGetMinorVersion(JNIEnv *env, jclass cls)
{
    return 0;
}

JNIEXPORT jint JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_nativeGetBuildVersion(JNIEnv *env, jclass cls)
{
    return 0;
}

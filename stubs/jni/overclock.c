/*
 * Stand-in for the app's native library "overclock". Device.complex2 encodes a value for the
 * module, which reads it after the key; the stand-in module (stubs/bin/su) reads the plain
 * "LEVEL VALUE", so the value is handed on unchanged.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_jalnonor_overclock_Device_complex2(JNIEnv *env, jobject self, jstring value)
{
    return value;
}

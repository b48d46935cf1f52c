/*
 * Stand-in for the app's own native library (lib.so, loaded as System.loadLibrary("")), whose
 * compiled code is not in this project. It registers every native method of the app's classes:
 * a method that returns a String answers "" (as every hidden string does), a void one does nothing.
 */
#include <jni.h>

static const char *APP_CLASSES[] = {
    "app/ui/NativeBridge", "app/ui/NativeLib", "app/ui/MainPage", "app/ui/MainScreen2",
    "app/ui/MainScreen4", "app/ui/MenuScreen", "app/ui/SettingsScreen", "app/ui/SplashActivity2",
    "fu/huo/lao/MainActivity",
};

static jstring answer_empty(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

static void do_nothing(JNIEnv *env, jobject self) {
}

static void register_natives(JNIEnv *env, jclass cls) {
    jclass classClass = (*env)->FindClass(env, "java/lang/Class");
    jclass methodClass = (*env)->FindClass(env, "java/lang/reflect/Method");
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID getDeclaredMethods = (*env)->GetMethodID(env, classClass, "getDeclaredMethods", "()[Ljava/lang/reflect/Method;");
    jmethodID getModifiers = (*env)->GetMethodID(env, methodClass, "getModifiers", "()I");
    jmethodID getName = (*env)->GetMethodID(env, methodClass, "getName", "()Ljava/lang/String;");
    jmethodID getReturnType = (*env)->GetMethodID(env, methodClass, "getReturnType", "()Ljava/lang/Class;");
    jobjectArray methods = (*env)->CallObjectMethod(env, cls, getDeclaredMethods);
    jsize count = (*env)->GetArrayLength(env, methods);
    for (jsize i = 0; i < count; i++) {
        jobject method = (*env)->GetObjectArrayElement(env, methods, i);
        if (!((*env)->CallIntMethod(env, method, getModifiers) & 0x100)) {
            continue; /* not native */
        }
        jstring name = (*env)->CallObjectMethod(env, method, getName);
        jclass returnType = (*env)->CallObjectMethod(env, method, getReturnType);
        int returnsString = (*env)->IsSameObject(env, returnType, stringClass);
        const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
        JNINativeMethod entry = {
            (char *) chars,
            returnsString ? "()Ljava/lang/String;" : "()V",
            returnsString ? (void *) answer_empty : (void *) do_nothing,
        };
        (*env)->RegisterNatives(env, cls, &entry, 1);
        (*env)->ReleaseStringUTFChars(env, name, chars);
    }
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) {
        return JNI_ERR;
    }
    for (unsigned i = 0; i < sizeof(APP_CLASSES) / sizeof(APP_CLASSES[0]); i++) {
        jclass cls = (*env)->FindClass(env, APP_CLASSES[i]);
        if (cls == NULL) {
            (*env)->ExceptionClear(env);
            continue;
        }
        register_natives(env, cls);
    }
    return JNI_VERSION_1_6;
}

/*
 * Stand-in for libBubble, the game's native engine (not rebuilt here). It holds the JNI functions of
 * every native in GameRenderer. Each prints "<name>(<args>)" as one line to stdout and, when the
 * environment variable BUBBLE_LOG names a file, appends the same line there. Answers: onBackKeyPressed
 * and downloadFinished true, nativeKeyDown and closeMissionReward false, the String ones "",
 * nativeGetSound an empty byte array.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FN(name) Java_com_quataren_throat_GameRenderer_##name

static void say(const char *fmt, ...)
{
	char line[8192];
	va_list ap;
	va_start(ap, fmt);
	vsnprintf(line, sizeof line, fmt, ap);
	va_end(ap);
	printf("%s\n", line);
	fflush(stdout);
	const char *file = getenv("BUBBLE_LOG");
	if (file != NULL && *file != '\0')
	{
		FILE *f = fopen(file, "a");
		if (f != NULL)
		{
			fprintf(f, "%s\n", line);
			fclose(f);
		}
	}
}

/* Copies a Java string into out ("null" for null). */
static const char *str(JNIEnv *env, jstring s, char *out, size_t n)
{
	if (s == NULL)
	{
		snprintf(out, n, "null");
		return out;
	}
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	snprintf(out, n, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return out;
}

/* Appends to the text in out, cutting at its size n. */
static void add(char *out, size_t n, const char *fmt, ...)
{
	size_t len = strlen(out);
	va_list ap;
	va_start(ap, fmt);
	vsnprintf(out + len, n - len, fmt, ap);
	va_end(ap);
}

/* Formats the touch arrays as "[id, ...], [x, ...], [y, ...]". */
static const char *touches(JNIEnv *env, jintArray ids, jfloatArray xs, jfloatArray ys, char *out, size_t n)
{
	jsize count = (*env)->GetArrayLength(env, ids);
	jint *i = (*env)->GetIntArrayElements(env, ids, NULL);
	jfloat *x = (*env)->GetFloatArrayElements(env, xs, NULL);
	jfloat *y = (*env)->GetFloatArrayElements(env, ys, NULL);
	out[0] = '\0';
	for (int part = 0; part < 3; part++)
	{
		add(out, n, part == 0 ? "[" : "], [");
		for (jsize k = 0; k < count; k++)
		{
			if (part == 0)
				add(out, n, k == 0 ? "%d" : ", %d", (int) i[k]);
			else
				add(out, n, k == 0 ? "%g" : ", %g", (double) (part == 1 ? x[k] : y[k]));
		}
	}
	add(out, n, "]");
	(*env)->ReleaseIntArrayElements(env, ids, i, JNI_ABORT);
	(*env)->ReleaseFloatArrayElements(env, xs, x, JNI_ABORT);
	(*env)->ReleaseFloatArrayElements(env, ys, y, JNI_ABORT);
	return out;
}

JNIEXPORT jboolean JNICALL FN(onBackKeyPressed)(JNIEnv *env, jclass c)
{
	say("onBackKeyPressed()");
	return JNI_TRUE;
}

JNIEXPORT void JNICALL FN(nativeRender)(JNIEnv *env, jclass c)
{
	say("nativeRender()");
}

JNIEXPORT void JNICALL FN(nativeInit)(JNIEnv *env, jclass c, jint width, jint height)
{
	say("nativeInit(%d, %d)", (int) width, (int) height);
}

JNIEXPORT void JNICALL FN(nativeTouchesBegin)(JNIEnv *env, jclass c, jint id, jfloat x, jfloat y)
{
	say("nativeTouchesBegin(%d, %g, %g)", (int) id, (double) x, (double) y);
}

JNIEXPORT void JNICALL FN(nativeTouchesEnd)(JNIEnv *env, jclass c, jint id, jfloat x, jfloat y)
{
	say("nativeTouchesEnd(%d, %g, %g)", (int) id, (double) x, (double) y);
}

JNIEXPORT void JNICALL FN(nativeTouchesMove)(JNIEnv *env, jclass c, jintArray ids, jfloatArray xs, jfloatArray ys)
{
	char buf[4096];
	say("nativeTouchesMove(%s)", touches(env, ids, xs, ys, buf, sizeof buf));
}

JNIEXPORT void JNICALL FN(nativeTouchesCancel)(JNIEnv *env, jclass c, jintArray ids, jfloatArray xs, jfloatArray ys)
{
	char buf[4096];
	say("nativeTouchesCancel(%s)", touches(env, ids, xs, ys, buf, sizeof buf));
}

JNIEXPORT jboolean JNICALL FN(nativeKeyDown)(JNIEnv *env, jclass c, jint keyCode)
{
	say("nativeKeyDown(%d)", (int) keyCode);
	return JNI_FALSE;
}

JNIEXPORT void JNICALL FN(nativeOnPause)(JNIEnv *env, jclass c)
{
	say("nativeOnPause()");
}

JNIEXPORT void JNICALL FN(nativeOnResume)(JNIEnv *env, jclass c)
{
	say("nativeOnResume()");
}

JNIEXPORT void JNICALL FN(nativeInsertText)(JNIEnv *env, jclass c, jstring text)
{
	char buf[4096];
	say("nativeInsertText(%s)", str(env, text, buf, sizeof buf));
}

JNIEXPORT void JNICALL FN(nativeDeleteBackward)(JNIEnv *env, jclass c)
{
	say("nativeDeleteBackward()");
}

JNIEXPORT jstring JNICALL FN(nativeGetContentText)(JNIEnv *env, jclass c)
{
	say("nativeGetContentText()");
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jboolean JNICALL FN(downloadFinished)(JNIEnv *env, jclass c, jint finishType)
{
	say("downloadFinished(%d)", (int) finishType);
	return JNI_TRUE;
}

JNIEXPORT void JNICALL FN(nativeDoJoinFile)(JNIEnv *env, jclass c, jstring a, jstring b, jstring d, jstring e, jstring path)
{
	char s1[1024], s2[1024], s3[1024], s4[1024], s5[1024];
	say("nativeDoJoinFile(%s, %s, %s, %s, %s)", str(env, a, s1, sizeof s1), str(env, b, s2, sizeof s2),
		str(env, d, s3, sizeof s3), str(env, e, s4, sizeof s4), str(env, path, s5, sizeof s5));
}

JNIEXPORT jstring JNICALL FN(nativeGetTarName)(JNIEnv *env, jclass c, jstring fileName)
{
	char buf[4096];
	say("nativeGetTarName(%s)", str(env, fileName, buf, sizeof buf));
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL FN(nativeGetOffsetAndLen)(JNIEnv *env, jclass c, jstring fileName)
{
	char buf[4096];
	say("nativeGetOffsetAndLen(%s)", str(env, fileName, buf, sizeof buf));
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL FN(nativeClearBuffer)(JNIEnv *env, jclass c)
{
	say("nativeClearBuffer()");
}

JNIEXPORT void JNICALL FN(nativeSetFlappyCountdownSce)(JNIEnv *env, jclass c, jint seconds)
{
	say("nativeSetFlappyCountdownSce(%d)", (int) seconds);
}

JNIEXPORT void JNICALL FN(nativeShowAdPrompt)(JNIEnv *env, jclass c)
{
	say("nativeShowAdPrompt()");
}

JNIEXPORT void JNICALL FN(nativeSetBtnCloseOffset)(JNIEnv *env, jclass c, jint offset)
{
	say("nativeSetBtnCloseOffset(%d)", (int) offset);
}

JNIEXPORT jbyteArray JNICALL FN(nativeGetSound)(JNIEnv *env, jclass c, jstring soundPath)
{
	char buf[4096];
	say("nativeGetSound(%s)", str(env, soundPath, buf, sizeof buf));
	return (*env)->NewByteArray(env, 0);
}

JNIEXPORT jboolean JNICALL FN(closeMissionReward)(JNIEnv *env, jclass c)
{
	say("closeMissionReward()");
	return JNI_FALSE;
}

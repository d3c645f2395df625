/*
 * Three stages of a recognition result, from partial to final.
 */
package app.background;

// The kinds of speech recognition result.
public enum RecognitionResultType {
    partial,
    intermediate,
    finalResult
}

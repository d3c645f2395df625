package app.background;

// Maps each result type's ordinal to the case index used when switching over it.
public final class ResultTypeMap {
    /**
     * Ordinals that are not listed stay 0, which matches no case.
     */
    public static final int[] resultTypeCases;

    static {
        int[] cases = new int[RecognitionResultType.values().length];
        // Each constant has its own try, so if one is missing at runtime the rest still get
        // mapped.
        try {
            cases[RecognitionResultType.partial.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[RecognitionResultType.intermediate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[RecognitionResultType.finalResult.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        resultTypeCases = cases;
    }
}

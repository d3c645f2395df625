package tasks

/** The success listener under the name bridge.ErrorTask gives it. */
typealias RecognitionModel = OnSuccessListener<Any?>

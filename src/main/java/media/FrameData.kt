package media

/** One frame handed to a frame processor. */
class FrameData

/*
 * Declares a final store whose constructor passes its two directories and extension to its
 * superclass.
 */
package app.file;

import java.io.File;

public final class FileStore extends NotImplementedTask {

  public FileStore(final File rootPath, final File dirPath, String extension) {
    super(rootPath, dirPath, extension);
  }
}

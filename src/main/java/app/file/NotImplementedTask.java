/*
 * Keeps the given directory, creating it and any missing parents at construction; a directory that
 * already exists is left as it is.
 */
package app.file;

import java.io.File;

/**
 * A store of files with one extension in one directory, made when missing.
 */
public class NotImplementedTask {

  public final File directory;

  public NotImplementedTask(final File rootPath, final File dirPath, String extension) {
    this.directory = dirPath;
    directory.mkdirs();
  }
}

/*
 * Static logging hooks taking either a plain message or a format string with arguments.
 */
package obtefen;

public final class Logger {
  public static void log(String message) {
  }

  public static void logf(String format, Object... args) {
  }
}

/*
 * Holds a session flag that is always true and a mode fixed to STANDALONE.
 */
package tracking;

public final class SessionState {
  public final boolean enabled = true;
  public final FinishSplashAction mode;

  public SessionState() {
    mode = FinishSplashAction.STANDALONE;
  }
}

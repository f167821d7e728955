package tracking;

/**
 * toString returns the label, so string use yields "click" or "invitationAccept".
 */
public enum UserAction {
  CLICK("click"),
  INVITATION_ACCEPTED("invitationAccept");

  public final String label;

  UserAction(String str2) {
    label = str2;
  }

  @Override
  public final String toString() {
    return label;
  }
}

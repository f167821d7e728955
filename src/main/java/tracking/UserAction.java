package tracking;

/**
 * User actions; toString returns the label, such as "invitationAccept" for INVITATION_ACCEPTED.
 */
public enum UserAction {
  CLICK("click"),
  INVITATION_ACCEPTED("invitationAccept");

  public final String label;

  UserAction(String label) {
    this.label = label;
  }

  @Override
  public final String toString() {
    return label;
  }
}

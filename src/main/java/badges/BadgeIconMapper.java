package badges;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.menu.BadgeType;

/**
 * The small badge drawn on a menu entry or on the contract switch icon. DISABLED has no badge (0
 * clears the image).
 */
public final class BadgeIconMapper {

  private BadgeIconMapper() {
  }

  public static int getBadgeIconRes(BadgeType badgeType) {
    switch (badgeType) {
      case WARNING:
        return R.drawable.circle_warning;
      case NOTIFICATION:
        return R.drawable.circle_notification;
      case ERROR:
        return R.drawable.circle_error;
      default:
        return 0;
    }
  }

  public static int getIconResId(BadgeType badgeType) {
    return getBadgeIconRes(badgeType);
  }
}

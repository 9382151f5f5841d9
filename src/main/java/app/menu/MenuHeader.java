package app.menu;

import de.zalnolor.incontrol.application.menu.MenuPresenter;

/**
 * The drawer's header as its presenter sees it: the presenter registers itself for header clicks.
 */
public interface MenuHeader {
  void setActionListener(MenuPresenter actionListener);
}

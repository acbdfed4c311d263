package alrinor.goodstar.view;

import alrinor.goodstar.common.NewReturnHead$ClientUpdate;

public interface UpdateAlertDialog$UpdateCallback {
  public void update(NewReturnHead$ClientUpdate clientUpdate);
}

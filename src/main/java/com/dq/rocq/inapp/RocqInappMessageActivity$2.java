package com.dq.rocq.inapp;

import com.dq.rocq.Logger;

class RocqInappMessageActivity$2
  implements Runnable
{
  final RocqInappMessageActivity activity;

  RocqInappMessageActivity$2(RocqInappMessageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    Logger.debug("start tick2");
    this.activity.finish();
  }
}

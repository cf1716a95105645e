package com.dq.rocq.inapp;

import com.dq.rocq.Logger;

class RocqInappMessageActivity$1
  implements Runnable
{
  final RocqInappMessageActivity activity;

  RocqInappMessageActivity$1(RocqInappMessageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    Logger.debug("start tick");
    this.activity.tick();
  }
}

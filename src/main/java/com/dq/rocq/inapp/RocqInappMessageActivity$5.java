package com.dq.rocq.inapp;

import android.view.View;

class RocqInappMessageActivity$5
  implements View.OnClickListener
{
  final RocqInappMessageActivity activity;

  RocqInappMessageActivity$5(RocqInappMessageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.dismiss();
  }
}

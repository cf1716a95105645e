package com.dq.rocq.inapp;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dq.rocq.Logger;

class RocqInappMessageActivity$3
  implements View.OnClickListener
{
  final RocqInappMessageActivity activity;

  RocqInappMessageActivity$3(RocqInappMessageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    if ((this.activity.buttonAction == null) || (this.activity.buttonAction.trim().equalsIgnoreCase("rq_close"))) {
      this.activity.dismiss();
      return;
    }
    if ((this.activity.buttonAction.trim().contentEquals("rq_open")) && (!TextUtils.isEmpty(this.activity.openUrl))) {
      try
      {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.activity.openUrl));
        this.activity.startActivity(intent);
      }
      catch (Exception e)
      {
        Logger.debug("Exception in open uri: " + e);
      }
      this.activity.dismiss();
    }
    else if (this.activity.buttonAction.trim().contentEquals("rq_cpy"))
    {
      if (!TextUtils.isEmpty(this.activity.copyText)) {
        this.activity.copyToClipboard(this.activity.copyText);
      }
      this.activity.dismiss();
    }
    else
    {
      this.activity.dismiss();
    }
  }
}

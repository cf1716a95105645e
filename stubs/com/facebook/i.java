// Stand-in for the Facebook SDK's callback manager type (its obfuscated name kept): activity
// results of the SDK's requests are handed to it.
package com.facebook;

import android.content.Intent;

public interface i {

    boolean a(int requestCode, int resultCode, Intent data);
}

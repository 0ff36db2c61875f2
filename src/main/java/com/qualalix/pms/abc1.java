/*
 * Activity that only inflates the same abc layout as abc and does nothing else.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.os.Bundle;

public class abc1 extends Activity{
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.abc);
   }
}

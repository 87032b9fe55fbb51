package com.obrenix;

import android.view.View;

class MailHideListener implements android.view.View.OnClickListener {
   final MailAllgemein mailScreen;

   MailHideListener(MailAllgemein mailScreen) {
      this.mailScreen = mailScreen;
   }

   @Override
   public void onClick(View view) {
      View popup = this.mailScreen.popupLayout;
      // Hides the popup (GONE) at once, so the animation plays on a view that is already
      // gone. The scroll blocker is also removed from the layout.
      popup.startAnimation(this.mailScreen.backAnimation);
      this.mailScreen.popupLayout.setVisibility(View.GONE);
      NavigationActivity.scrollBlock.setVisibility(View.GONE);
   }
}

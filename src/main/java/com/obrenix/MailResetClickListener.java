/*
 * Closes the birthday popup with its back animation and hides the shared scroll blocker. It then
 * rereads the birthday wheels and writes the popup's birthday string into the field.
 */
package com.obrenix;

import android.view.View;

class MailResetClickListener implements View.OnClickListener
{
    final MailAllgemein mailGeneral;

    MailResetClickListener (MailAllgemein mailGeneral)
    {
        this.mailGeneral = mailGeneral;
    }

    @Override
    public void onClick(View v)
    {
        mailGeneral.popupLayout.startAnimation (mailGeneral.backAnimation);
        mailGeneral.popupLayout.setVisibility (View.GONE);
        NavigationActivity.scrollBlock.setVisibility (View.GONE);
        mailGeneral.readBirthdayWheels();
        mailGeneral.birthdayField.setText(mailGeneral.birthday);
    }
}

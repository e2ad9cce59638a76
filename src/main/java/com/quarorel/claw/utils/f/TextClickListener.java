/*
 * Callback contract whose single method receives the clicked character sequence.
 */
package com.quarorel.claw.utils.f;

public interface TextClickListener {

    public void onClick(CharSequence clickedString);
}

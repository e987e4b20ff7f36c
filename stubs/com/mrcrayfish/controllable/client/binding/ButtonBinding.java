// Stand-in for Controllable's ButtonBinding.
package com.mrcrayfish.controllable.client.binding;

public class ButtonBinding {
    private boolean buttonDown;

    public boolean isButtonDown() {
        return this.buttonDown;
    }

    public void setButtonDown(boolean buttonDown) {
        this.buttonDown = buttonDown;
    }
}

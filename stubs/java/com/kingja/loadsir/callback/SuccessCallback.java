// Stand-in for LoadSir (com.kingja.loadsir:loadsir): the state that shows the registered view's own
// content. Naming it as the default state (LoadSir.Builder.setDefaultCallback) or showing it is the
// same as LoadService.showSuccess().
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}

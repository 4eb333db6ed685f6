/*
 * Video call view model that adds nothing to BaseCallVideoViewModel.
 */
package com.miretix.module_call.activity.video

class CallVideoViewModel : BaseCallVideoViewModel()

/*
 * Names the builder class a controller instantiates for each dialog kind. ActivityDialogController
 * creates these classes by reflection, so each class returned must have a public constructor
 * taking a single Context. The default factory returns the implementations in the impl package.
 */
package com.quararen.dialog;

import com.quararen.dialog.builder.AlertBuilder;
import com.quararen.dialog.builder.ProgressBuilder;
import com.quararen.dialog.builder.SpinnerBuilder;
import com.quararen.dialog.impl.AlertDialogBuilder;
import com.quararen.dialog.impl.ProgressDialogBuilder;
import com.quararen.dialog.impl.SpinnerDialogBuilder;

public interface DialogFactory {

    Class<? extends AlertBuilder> alertBuilderClass();

    Class<? extends SpinnerBuilder> spinnerBuilderClass();

    Class<? extends ProgressBuilder> progressBuilderClass();

    class DefaultDialogFactory implements DialogFactory {

        @Override
        public Class<? extends AlertBuilder> alertBuilderClass() {
            return AlertDialogBuilder.class;
        }

        @Override
        public Class<? extends SpinnerBuilder> spinnerBuilderClass() {
            return SpinnerDialogBuilder.class;
        }

        @Override
        public Class<? extends ProgressBuilder> progressBuilderClass() {
            return ProgressDialogBuilder.class;
        }
    }

}

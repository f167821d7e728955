/*
 * Exposes a Kotlin Function1 through the DoubleUnaryOperator interface: each call boxes the
 * double, invokes the stored function and reads back a double, while compose and andThen pass this
 * adapter to the shared static defaults in DoubleUnaryOperator$_CC.
 */
package app.callbacks;

import j$.util.function.DoubleUnaryOperator$_CC;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapterB implements DoubleUnaryOperator {
    public final Function1 function;

    public DoubleFunctionAdapterB(final AdaptedLambdaB function) {
        super();
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double value) {
        Double r = value;
        // A result that is not a Number fails this cast with ClassCastException.
        return ((Number) this.function.invoke(r)).doubleValue();
    }

    @Override
    public final DoubleUnaryOperator compose(DoubleUnaryOperator after) {
        return DoubleUnaryOperator$_CC.$default$compose(this, after);
    }

    @Override
    public final DoubleUnaryOperator andThen(DoubleUnaryOperator after) {
        return DoubleUnaryOperator$_CC.$default$andThen(this, after);
    }
}

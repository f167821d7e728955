/*
 * Wraps a Kotlin Function1 as a DoubleUnaryOperator: applyAsDouble boxes the input, invokes the
 * function and unboxes its Number result, while compose and andThen reuse the static default
 * implementations in DoubleUnaryOperator$_CC with this adapter as one operand.
 */
package app.callbacks;

import j$.util.function.DoubleUnaryOperator$_CC;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final Function1 function;

    public DoubleFunctionAdapter(final AdaptedLambda function) {
        super();
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double value) {
        Double r = value;
        // The function's result must be a Number, or this cast throws ClassCastException.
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

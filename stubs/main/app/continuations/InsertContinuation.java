// Stand-in for Tink's EngineWrapper (the JCA engine factory a crypto helper implements) under an
// invented name: a type only; the implementer's getInstance(algorithm, provider) is its own.
package app.continuations;

public interface InsertContinuation {
}

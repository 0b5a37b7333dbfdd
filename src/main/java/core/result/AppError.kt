package core.result

/**
 * Base for all variants; the cause passed in is kept as the Throwable cause, so the wrapped stack
 * trace stays reachable.
 */
sealed class AppError(cause: Throwable) : Throwable(cause) {
    companion object AppErrorFactory {
        /**
         * Idempotent: an AppError comes back as the same instance, never double-wrapped; any other
         * throwable becomes AppErrorVariantX.
         */
        fun wrap(throwable: Throwable): AppError {
            // Prints the stack trace on every call, including when the input is already an
            // AppError, so wrapping twice prints twice.
            throwable.printStackTrace()
            return if (throwable is AppError) throwable
            else AppErrorVariantX(throwable)
        }
    }

    class AppErrorVariantA(cause: Throwable) : AppError(cause)
    class AppErrorVariantB(cause: Throwable) : AppError(cause)
    class AppErrorVariantD(cause: Throwable) : AppError(cause)
    class AppErrorVariantE(cause: Throwable) : AppError(cause)
    class AppErrorVariantF(cause: Throwable) : AppError(cause)
    class AppErrorVariantG(cause: Throwable) : AppError(cause)
    class AppErrorVariantH(cause: Throwable) : AppError(cause)
    class AppErrorVariantI(cause: Throwable) : AppError(cause)
    class AppErrorVariantJ(cause: Throwable) : AppError(cause)
    class AppErrorVariantK(cause: Throwable) : AppError(cause)
    class AppErrorVariantL(cause: Throwable) : AppError(cause)
    class AppErrorVariantM(cause: Throwable) : AppError(cause)
    class AppErrorVariantN(cause: Throwable) : AppError(cause)
    class AppErrorVariantO(cause: Throwable) : AppError(cause)
    class AppErrorVariantP(cause: Throwable) : AppError(cause)
    class AppErrorVariantQ(cause: Throwable) : AppError(cause)
    class AppErrorVariantR(cause: Throwable) : AppError(cause)
    class AppErrorVariantS(cause: Throwable) : AppError(cause)
    class AppErrorVariantT(cause: Throwable) : AppError(cause)
    class AppErrorVariantU(cause: Throwable) : AppError(cause)
    class AppErrorVariantV(cause: Throwable) : AppError(cause)
    class AppErrorVariantW(cause: Throwable) : AppError(cause)
    /**
     * Catch-all variant that wrap uses for any throwable that is not already an AppError.
     */
    class AppErrorVariantX(cause: Throwable) : AppError(cause)
    class AppErrorVariantY(cause: Throwable) : AppError(cause)
    class AppErrorVariantZ(cause: Throwable) : AppError(cause)
}

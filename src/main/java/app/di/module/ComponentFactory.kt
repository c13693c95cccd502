package app.di.module

/**
 * Builds the application component from its [AppModule].
 */
object ComponentFactory {

    fun builder() = Builder()

    class Builder {
        private var appModule: AppModule? = null

        fun appModule(module: AppModule) = apply { appModule = module }

        fun build(): AppModule = requireNotNull(appModule)
    }
}

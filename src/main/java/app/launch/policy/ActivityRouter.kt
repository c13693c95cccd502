package app.launch.policy

/** Routes the launch's activities; [NoOpRouter] leaves them as they are. */
interface ActivityRouter {

    class NoOpRouter : ActivityRouter
}

/*
 * Exercises each Fleet RPC through the generated FleetGrpc stubs against a Netty server on a free
 * loopback port. Each test calls serve once, which stores the server and channel in fields so the
 * @After method can shut both down. JUnit creates a new test object for each method, so every test
 * gets a fresh FleetServer with no nodes, queues or results. Tests mix RPCs with direct calls on
 * the server object to queue instructions and read pushed results. The last test binds an
 * AsyncService with no overrides and checks that each kind of stub receives UNIMPLEMENTED.
 */
package flwr.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import fleet.stub.FleetServer;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;

/** Each job of the Fleet service through FleetGrpc's stubs, over a loopback channel. */
public class FleetGrpcTest {

  /**
   * Kept as an object, not only as a bound service, so tests can call queueTaskIns and taskResults
   * on the same instance the server runs.
   */
  private final FleetServer fleet = new FleetServer();
  private Server server;
  private ManagedChannel channel;

  /** Serves the given service on a free loopback port and opens a plaintext channel to it. */
  private ManagedChannel serve(ServerServiceDefinition service) throws Exception {
    InetAddress loopback = InetAddress.getLoopbackAddress();
    // Port 0 lets the OS pick a free port, and the channel then reads the real port from
    // server.getPort().
    server = NettyServerBuilder.forAddress(new InetSocketAddress(loopback, 0))
        .addService(service)
        .build()
        .start();
    channel = ManagedChannelBuilder.forAddress(loopback.getHostAddress(), server.getPort())
        .usePlaintext()
        .build();
    return channel;
  }

  @After
  public void shutDown() throws Exception {
    // Requires that the test called serve, since both fields are set only there.
    channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
  }

  private static FleetOuterClass.Node createNode(FleetGrpc.FleetBlockingStub stub) {
    return stub.createNode(FleetOuterClass.CreateNodeRequest.getDefaultInstance()).getNode();
  }

  private static FleetOuterClass.TaskIns taskIns(String taskId, FleetOuterClass.Node node) {
    // The task id is also used as the content, so two calls with the same arguments build equal
    // messages, which the pull test relies on when it compares lists.
    return FleetOuterClass.TaskIns.newBuilder()
        .setTaskId(taskId).setNode(node).setContent(ByteString.copyFromUtf8(taskId)).build();
  }

  private static FleetOuterClass.PullTaskInsRequest pull(FleetOuterClass.Node node) {
    return FleetOuterClass.PullTaskInsRequest.newBuilder().setNode(node).build();
  }

  /**
   * Bridges the async stub's callbacks to a future: the first onNext or onError settles it, and
   * onCompleted adds nothing because a unary call has already delivered its value by then.
   */
  private static <T> StreamObserver<T> completing(CompletableFuture<T> answer) {
    return new StreamObserver<T>() {
      @java.lang.Override
      public void onNext(T value) {
        answer.complete(value);
      }

      @java.lang.Override
      public void onError(Throwable t) {
        answer.completeExceptionally(t);
      }

      @java.lang.Override
      public void onCompleted() {}
    };
  }

  @Test
  public void createNodeGivesEachNodeItsOwnId() throws Exception {
    FleetGrpc.FleetBlockingStub stub = FleetGrpc.newBlockingStub(serve(fleet.bindService()));

    // Both nodes are created on the same server, so their ids must differ; on a fresh server they
    // are 1 and 2.
    assertNotEquals(createNode(stub).getNodeId(), createNode(stub).getNodeId());
  }

  @Test
  public void pullTaskInsGivesEachNodeOnlyItsOwn() throws Exception {
    ManagedChannel channel = serve(fleet.bindService());
    FleetGrpc.FleetBlockingStub blocking = FleetGrpc.newBlockingStub(channel);
    FleetGrpc.FleetFutureStub stub = FleetGrpc.newFutureStub(channel);
    FleetOuterClass.Node first = createNode(blocking);
    FleetOuterClass.Node second = createNode(blocking);
    // Instructions are queued alternately for the two nodes to check that order is kept for each
    // node: first gets a then c, and second gets only b.
    fleet.queueTaskIns(taskIns("a", first));
    fleet.queueTaskIns(taskIns("b", second));
    fleet.queueTaskIns(taskIns("c", first));

    assertEquals(List.of(taskIns("a", first), taskIns("c", first)),
        stub.pullTaskIns(pull(first)).get(5, TimeUnit.SECONDS).getTaskInsListList());
    assertEquals(List.of(taskIns("b", second)),
        stub.pullTaskIns(pull(second)).get(5, TimeUnit.SECONDS).getTaskInsListList());
    // A second pull for first returns nothing, because the earlier pull emptied that node's queue.
    assertEquals(0, stub.pullTaskIns(pull(first)).get(5, TimeUnit.SECONDS).getTaskInsListCount());
  }

  @Test
  public void pushTaskResIsHeldByTheServerAndNamedInTheAnswer() throws Exception {
    FleetGrpc.FleetStub stub = FleetGrpc.newStub(serve(fleet.bindService()));
    // Node 7 was never created; pushTaskRes stores results without checking the node, so no
    // createNode call is needed.
    FleetOuterClass.Node node = FleetOuterClass.Node.newBuilder().setNodeId(7).build();
    List<FleetOuterClass.TaskRes> results = List.of(
        FleetOuterClass.TaskRes.newBuilder().setTaskId("a").setNode(node)
            .setContent(ByteString.copyFromUtf8("1")).build(),
        FleetOuterClass.TaskRes.newBuilder().setTaskId("b").setNode(node)
            .setContent(ByteString.copyFromUtf8("2")).build());
    CompletableFuture<FleetOuterClass.PushTaskResResponse> answer = new CompletableFuture<>();

    stub.pushTaskRes(
        FleetOuterClass.PushTaskResRequest.newBuilder().addAllTaskResList(results).build(),
        completing(answer));

    // The answer names the ids in the order they were sent, and the server's record equals the
    // pushed messages.
    assertEquals(List.of("a", "b"), answer.get(5, TimeUnit.SECONDS).getTaskIdsList());
    assertEquals(results, fleet.taskResults());
  }

  @Test
  public void deleteNodeDropsItsWaitingInstructions() throws Exception {
    FleetGrpc.FleetBlockingStub stub = FleetGrpc.newBlockingStub(serve(fleet.bindService()));
    FleetOuterClass.Node node = createNode(stub);
    fleet.queueTaskIns(taskIns("a", node));

    // After deletion the node id has no queue, so the pull finds nothing waiting and gives an
    // empty answer rather than an error.
    stub.deleteNode(FleetOuterClass.DeleteNodeRequest.newBuilder().setNode(node).build());

    assertEquals(0, stub.pullTaskIns(pull(node)).getTaskInsListCount());
  }

  @Test
  public void serviceOverridingNothingAnswersEveryCallUnimplemented() throws Exception {
    // An AsyncService with no overrides falls back to its default methods, which answer every call
    // with UNIMPLEMENTED.
    ManagedChannel channel = serve(FleetGrpc.bindService(new FleetGrpc.AsyncService() {}));

    try {
      // The blocking stub throws StatusRuntimeException directly, while the future and async stubs
      // below report the status as the cause of an ExecutionException.
      FleetGrpc.newBlockingStub(channel)
          .createNode(FleetOuterClass.CreateNodeRequest.getDefaultInstance());
      fail("createNode answered");
    } catch (StatusRuntimeException e) {
      assertEquals(Status.Code.UNIMPLEMENTED, e.getStatus().getCode());
    }
    try {
      FleetGrpc.newBlockingStub(channel)
          .pushTaskRes(FleetOuterClass.PushTaskResRequest.getDefaultInstance());
      fail("pushTaskRes answered");
    } catch (StatusRuntimeException e) {
      assertEquals(Status.Code.UNIMPLEMENTED, e.getStatus().getCode());
    }
    try {
      FleetGrpc.newFutureStub(channel)
          .deleteNode(FleetOuterClass.DeleteNodeRequest.getDefaultInstance())
          .get(5, TimeUnit.SECONDS);
      fail("deleteNode answered");
    } catch (ExecutionException e) {
      assertEquals(Status.Code.UNIMPLEMENTED, Status.fromThrowable(e.getCause()).getCode());
    }
    // With the async stub the error arrives in onError, which completing turns into an
    // exceptionally completed future.
    CompletableFuture<FleetOuterClass.PullTaskInsResponse> answer = new CompletableFuture<>();
    FleetGrpc.newStub(channel)
        .pullTaskIns(FleetOuterClass.PullTaskInsRequest.getDefaultInstance(), completing(answer));
    try {
      answer.get(5, TimeUnit.SECONDS);
      fail("pullTaskIns answered");
    } catch (ExecutionException e) {
      assertEquals(Status.Code.UNIMPLEMENTED, Status.fromThrowable(e.getCause()).getCode());
    }
  }
}

/*
 * Runs a full Fleet round trip in one process: it starts a gRPC server hosting a FleetServer on
 * loopback, opens a plaintext channel to it, and drives the service through all three stub kinds.
 * Nodes are registered with the blocking stub and instructions are queued directly on the server
 * object. Each node then pulls through the future stub and pushes the sum of its numbers through
 * the async stub before being deleted. The server and channel are shared by every step and are
 * shut down in the finally block whether or not a step fails.
 */
package fleet.example;

import com.google.protobuf.ByteString;
import fleet.stub.FleetServer;
import flwr.proto.FleetGrpc;
import flwr.proto.FleetOuterClass;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Two nodes work through the Fleet service against the stand-in server in stubs/: both register,
 * each pulls the instruction queued for it (a list of numbers), pushes their sum as its result and
 * leaves. The server listens on a free loopback port, or on the port given as the first argument.
 */
public final class FleetExample {

  private FleetExample() {}

  public static void main(String[] args) throws Exception {
    // Port 0 asks the OS for any free port; a non-numeric first argument throws
    // NumberFormatException before anything starts.
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
    InetAddress loopback = InetAddress.getLoopbackAddress();
    FleetServer fleet = new FleetServer();
    Server server = NettyServerBuilder.forAddress(new InetSocketAddress(loopback, port))
        .addService(fleet)
        .build()
        .start();
    // Connects to server.getPort() rather than port, because with port 0 only the started server
    // knows which port it was bound to.
    ManagedChannel channel = ManagedChannelBuilder
        .forAddress(loopback.getHostAddress(), server.getPort())
        .usePlaintext()
        .build();
    try {
      FleetGrpc.FleetBlockingStub blockingStub = FleetGrpc.newBlockingStub(channel);
      FleetGrpc.FleetFutureStub futureStub = FleetGrpc.newFutureStub(channel);
      FleetGrpc.FleetStub asyncStub = FleetGrpc.newStub(channel);

      List<FleetOuterClass.Node> nodes = new ArrayList<>();
      // Registers two nodes; the server chooses the ids, so the loop keeps the returned Node
      // messages to address later calls.
      for (int i = 0; i < 2; i++) {
        FleetOuterClass.Node node = blockingStub
            .createNode(FleetOuterClass.CreateNodeRequest.getDefaultInstance()).getNode();
        System.out.println("created node " + node.getNodeId());
        nodes.add(node);
      }

      for (FleetOuterClass.Node node : nodes) {
        long n = node.getNodeId();
        // Queued straight on the server object, not over gRPC, which works only for nodes already
        // created because queueTaskIns throws for an unknown id. For node id 1 the content is "1
        // 10 100".
        fleet.queueTaskIns(FleetOuterClass.TaskIns.newBuilder()
            .setTaskId("task-" + n)
            .setNode(node)
            .setContent(ByteString.copyFromUtf8(n + " " + 10 * n + " " + 100 * n))
            .build());
      }

      for (FleetOuterClass.Node node : nodes) {
        // The future stub returns a future; get blocks for at most 10 seconds and wraps a gRPC
        // failure in ExecutionException.
        FleetOuterClass.PullTaskInsResponse pulled = futureStub
            .pullTaskIns(FleetOuterClass.PullTaskInsRequest.newBuilder().setNode(node).build())
            .get(10, TimeUnit.SECONDS);
        FleetOuterClass.PushTaskResRequest.Builder push =
            FleetOuterClass.PushTaskResRequest.newBuilder();
        for (FleetOuterClass.TaskIns taskIns : pulled.getTaskInsListList()) {
          String numbers = taskIns.getContent().toStringUtf8();
          System.out.println("node " + node.getNodeId() + " pulled " + taskIns.getTaskId()
              + ": " + numbers);
          long sum = 0;
          // Each space-separated token is parsed and added, so the content "2 20 200" gives 222.
          for (String number : numbers.split(" ")) {
            sum += Long.parseLong(number);
          }
          push.addTaskResList(FleetOuterClass.TaskRes.newBuilder()
              .setTaskId(taskIns.getTaskId())
              .setNode(node)
              .setContent(ByteString.copyFromUtf8(Long.toString(sum))));
        }

        // The async stub reports through callbacks on a gRPC thread, so the observer hands the
        // single response or the error to this future, which the main thread then waits on.
        CompletableFuture<FleetOuterClass.PushTaskResResponse> answer = new CompletableFuture<>();
        asyncStub.pushTaskRes(push.build(),
            new StreamObserver<FleetOuterClass.PushTaskResResponse>() {
              @java.lang.Override
              public void onNext(FleetOuterClass.PushTaskResResponse value) {
                answer.complete(value);
              }

              @java.lang.Override
              public void onError(Throwable t) {
                answer.completeExceptionally(t);
              }

              @java.lang.Override
              public void onCompleted() {}
            });
        // The answer lists the task ids the server recorded, one for each instruction this node
        // pulled.
        System.out.println("node " + node.getNodeId() + " pushed results, server took "
            + answer.get(10, TimeUnit.SECONDS).getTaskIdsList());
      }

      for (FleetOuterClass.Node node : nodes) {
        // Deleting a node also drops any instructions still waiting for it on the server.
        blockingStub.deleteNode(
            FleetOuterClass.DeleteNodeRequest.newBuilder().setNode(node).build());
        System.out.println("deleted node " + node.getNodeId());
      }
    } finally {
      // The channel is closed before the server; shutdownNow cancels calls in flight, and
      // awaitTermination waits up to 10 seconds for each.
      channel.shutdownNow().awaitTermination(10, TimeUnit.SECONDS);
      server.shutdownNow().awaitTermination(10, TimeUnit.SECONDS);
    }
  }
}

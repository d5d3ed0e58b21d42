/*
 * Stand-in for a Fleet server (the coordinator), built with the example and the tests only and never
 * part of the library jar. It keeps everything in memory: the nodes it created, the task
 * instructions queued for each of them and the task results they pushed.
 */
package fleet.stub;

import flwr.proto.FleetGrpc;
import flwr.proto.FleetOuterClass;
import io.grpc.stub.StreamObserver;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FleetServer extends FleetGrpc.FleetImplBase {

  private long lastNodeId;
  /** The instructions waiting for each node that exists, by node id. */
  private final Map<Long, List<FleetOuterClass.TaskIns>> waiting = new HashMap<>();
  private final List<FleetOuterClass.TaskRes> results = new ArrayList<>();

  /** Coordinator side: queues an instruction for the node it names. */
  public synchronized void queueTaskIns(FleetOuterClass.TaskIns taskIns) {
    List<FleetOuterClass.TaskIns> queue = waiting.get(taskIns.getNode().getNodeId());
    if (queue == null) {
      throw new IllegalArgumentException("no node " + taskIns.getNode().getNodeId());
    }
    queue.add(taskIns);
  }

  /** Coordinator side: the task results pushed so far, oldest first. */
  public synchronized List<FleetOuterClass.TaskRes> taskResults() {
    return new ArrayList<>(results);
  }

  @java.lang.Override
  public synchronized void createNode(FleetOuterClass.CreateNodeRequest request,
      StreamObserver<FleetOuterClass.CreateNodeResponse> responseObserver) {
    long nodeId = ++lastNodeId;
    waiting.put(nodeId, new ArrayList<>());
    responseObserver.onNext(FleetOuterClass.CreateNodeResponse.newBuilder()
        .setNode(FleetOuterClass.Node.newBuilder().setNodeId(nodeId))
        .build());
    responseObserver.onCompleted();
  }

  @java.lang.Override
  public synchronized void deleteNode(FleetOuterClass.DeleteNodeRequest request,
      StreamObserver<FleetOuterClass.DeleteNodeResponse> responseObserver) {
    waiting.remove(request.getNode().getNodeId());
    responseObserver.onNext(FleetOuterClass.DeleteNodeResponse.getDefaultInstance());
    responseObserver.onCompleted();
  }

  @java.lang.Override
  public synchronized void pullTaskIns(FleetOuterClass.PullTaskInsRequest request,
      StreamObserver<FleetOuterClass.PullTaskInsResponse> responseObserver) {
    // Hands out and forgets what waits for this node; an unknown node has nothing waiting.
    List<FleetOuterClass.TaskIns> pulled =
        waiting.replace(request.getNode().getNodeId(), new ArrayList<>());
    FleetOuterClass.PullTaskInsResponse.Builder response =
        FleetOuterClass.PullTaskInsResponse.newBuilder();
    if (pulled != null) {
      response.addAllTaskInsList(pulled);
    }
    responseObserver.onNext(response.build());
    responseObserver.onCompleted();
  }

  @java.lang.Override
  public synchronized void pushTaskRes(FleetOuterClass.PushTaskResRequest request,
      StreamObserver<FleetOuterClass.PushTaskResResponse> responseObserver) {
    FleetOuterClass.PushTaskResResponse.Builder response =
        FleetOuterClass.PushTaskResResponse.newBuilder();
    for (FleetOuterClass.TaskRes taskRes : request.getTaskResListList()) {
      results.add(taskRes);
      response.addTaskIds(taskRes.getTaskId());
    }
    responseObserver.onNext(response.build());
    responseObserver.onCompleted();
  }
}
